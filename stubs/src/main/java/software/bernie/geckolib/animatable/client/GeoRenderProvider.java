// Stand-in for GeckoLib's GeoRenderProvider: gives the renderer of a GeoItem; GeckoLib asks each item
// for its provider once.
package software.bernie.geckolib.animatable.client;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_756;
import software.bernie.geckolib.animatable.GeoItem;

public interface GeoRenderProvider {
    GeoRenderProvider DEFAULT = new GeoRenderProvider() {
    };

    default class_756 getGeoItemRenderer() {
        return null;
    }

    static GeoRenderProvider of(GeoItem item) {
        return Cache.PROVIDERS.computeIfAbsent(item, i -> {
            GeoRenderProvider[] provider = {DEFAULT};
            i.createGeoRenderer(p -> provider[0] = p);
            return provider[0];
        });
    }

    final class Cache {
        private static final Map<GeoItem, GeoRenderProvider> PROVIDERS = new IdentityHashMap<>();

        private Cache() {
        }
    }
}
