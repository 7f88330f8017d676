package app.nbt;

import java.util.AbstractMap;
import java.util.Map;

public class RotationUtil {

	/**
	 * Converts pixel coordinates in rotated images.
	 *
	 * @param x      The x coordinate in the original image
	 * @param y      The y coordinate in the original image
	 * @param width  The width of the original image
	 * @param height The height of the original image
	 * @param angle  The angle the image is rotated
	 * @return The rotated coordinates
	 */
	public static Map.Entry<Integer, Integer> rotate(int x, int y, int width, int height, int angle) {
		// With width 4 and height 3, angle 90 sends (0,0) to (2,0), and the result is 3 wide.
		if (angle == 90) {
			return new AbstractMap.SimpleEntry<>(height - 1 - y, x);
		} else if (angle == 180) {
			return new AbstractMap.SimpleEntry<>(width - 1 - x, height - 1 - y);
		} else if (angle == 270) {
			return new AbstractMap.SimpleEntry<>(y, width - 1 - x);
		}
		// Any other angle, including 0, 360 and negative ones, leaves the coordinates unchanged.
		return new AbstractMap.SimpleEntry<>(x, y);
	}

	/**
	 * Same as {@link RotationUtil#rotate(int, int, int, int, int)}, except it works on pixel coordinates depending on a counterclockwise rotation
	 *
	 * @param x      The x coordinate in the original image
	 * @param y      The y coordinate in the original image
	 * @param width  The width of the original image
	 * @param height The height of the original image
	 * @param angle  The angle the image is rotated
	 * @return The converted values
	 */
	public static Map.Entry<Integer, Integer> rotateCounterclockwise(int x, int y, int width, int height, int angle) {
		// Counterclockwise 90 becomes 270. Counterclockwise 0 becomes 360, which is left
		// unchanged; angles outside 0 to 360 fall through the same way.
		return rotate(x, y, width, height, 360 - angle);
	}

}
