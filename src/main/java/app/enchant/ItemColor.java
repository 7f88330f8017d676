/*
 * Gives each constant a fixed integer colour, exposed through getColor.
 */
package app.enchant;

public enum ItemColor {
	HOLY         (16777215),
	CHARRED      (0),
	RED_KNIGHT   (16711680);

	int color;

	ItemColor (int col) {
		this.color = col; }

	public int getColor() {
		return color;
	}
}
