/*
 * Holds the mod id and a logger named after it, plus id, which pairs MODID with a given path
 * through class_2960.method_60655.
 */
package net.ralvanor.createkart;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CreateKart {
	public static final String MODID = "create_kart";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	private CreateKart() {
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MODID, path);
	}
}
