package net.ralvanor.createkart.client;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Déclaration partagée, côté client, des keybinds de kart. L'enregistrement
 * est fait par chaque loader.
 */
public class KeyBindings {
	/**
	 * The keybinds are instance fields, so every reader must go through INSTANCE to test the same
	 * class_304 objects that were registered.
	 */
	public static final KeyBindings INSTANCE = new KeyBindings();
	public static final String KART_CATEGORY = "key.categories.create_kart";

	private KeyBindings() {
	}

	/** Lecteur de l'état « enfoncé » d'une keybind de kart. */
	private static Predicate<class_304> driveKeyReader = class_304::method_1434;

	/** Remplace le lecteur de l'état « enfoncé » des keybinds de kart. */
	public static void setDriveKeyReader(Predicate<class_304> reader) {
		// The new reader applies to every later isDriveKeyDown call. ClientForgeHandler reads all
		// five drive keys through it on each tick.
		driveKeyReader = reader;
	}

	/** État « enfoncé » instantané d'une keybind enregistrée de kart. */
	public static boolean isDriveKeyDown(class_304 key) {
		return driveKeyReader.test(key);
	}

	public final class_304 toggleOverlay = new class_304("key.create_kart.toggle_overlay", class_3675.class_307.field_1668, GLFW.GLFW_KEY_H, KART_CATEGORY);
	public final class_304 KartForward = new class_304("key.create_kart.Kart_Forward", class_3675.class_307.field_1668, GLFW.GLFW_KEY_W, KART_CATEGORY);
	public final class_304 KartBackward = new class_304("key.create_kart.Kart_Backward", class_3675.class_307.field_1668, GLFW.GLFW_KEY_S, KART_CATEGORY);
	public final class_304 KartLeft = new class_304("key.create_kart.Kart_Left", class_3675.class_307.field_1668, GLFW.GLFW_KEY_A, KART_CATEGORY);
	public final class_304 KartRight = new class_304("key.create_kart.Kart_Right", class_3675.class_307.field_1668, GLFW.GLFW_KEY_D, KART_CATEGORY);
	public final class_304 KartDrift = new class_304("key.create_kart.Kart_Drift", class_3675.class_307.field_1668, GLFW.GLFW_KEY_SPACE, KART_CATEGORY);
	
	/**
	 * Returns a new immutable list of all six keybinds, toggleOverlay included. A new keybind
	 * field must also be added here to appear in it.
	 */
	public List<class_304> all() {
		return List.of(toggleOverlay, KartForward, KartBackward, KartLeft, KartRight, KartDrift);
	}
}
