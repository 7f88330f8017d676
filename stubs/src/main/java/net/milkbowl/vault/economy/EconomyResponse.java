// Stand-in for Vault's EconomyResponse: what a deposit or withdrawal returns (the plug-in reads nothing from it).
package net.milkbowl.vault.economy;

public class EconomyResponse {
}
