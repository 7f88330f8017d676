/*
 * Rarity tiers for crystals, each with a fixed value from 25 (REDEMPTION) to 500 (LEGENDARY).
 */
package app.crystal;

public enum CrystalRarity {

	REDEMPTION(25),
	COMMON(50), RARE(100), EPIC(200), LEGENDARY(500);

	int value;

	CrystalRarity(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Substring match, highest tier first; null if none match, and REDEMPTION is never returned.
	 */
	public static CrystalRarity fromName(String name) {
		if (name.contains("Legendary Crystal")) return LEGENDARY;
		if (name.contains("Epic Crystal")) return EPIC;
		if (name.contains("Rare Crystal")) return RARE;
		if (name.contains("Common Crystal")) return COMMON;
		return null;
	}

}
