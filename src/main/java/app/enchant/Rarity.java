/*
 * Defines rarity tiers with display name, chat colour, ratio and cap; several getters only alias
 * others.
 */
package app.enchant;

import org.bukkit.ChatColor;

public enum Rarity {
	/**
	 * Ratios rise from 0.25 to 1.00 by tier while every cap is 8.
	 */
	REDEMPTION  ("Redemption", ChatColor.GRAY,        0.25,   8),
	COMMON      ("Common",     ChatColor.GRAY,        0.50,   8),
	RARE        ("Rare",       ChatColor.GREEN,       0.67,   8),
	EPIC        ("Epic",       ChatColor.DARK_PURPLE, 0.83,   8),
	LEGENDARY   ("Legendary",  ChatColor.RED,         1.00,   8);

	private String name;
	private ChatColor color;
	/**
	 * Package-private and non-final, so same-package code can read or change these directly.
	 */
	double ratio;
	double cap;

	Rarity(String n, ChatColor c, double d, double cap) {
		this.name = n;
		this.color = c;
		this.ratio = d;
		this.cap = cap;
	}

	public String getName() {
		return name;
	}

	public ChatColor getColor() {
		return color;
	}

	public String getValue() {
		return getName();
	}

	public double getRatio() {
		return ratio;
	}

	public double getCap() {
		return cap;
	}

	/**
	 * Returns the ratio, so EPIC gives 0.83.
	 */
	public double getArmor() {
		return getRatio();
	}

	/**
	 * Returns the cap, so every tier gives 8.0.
	 */
	public double getArmorToughness() {
		return getCap();
	}
}
