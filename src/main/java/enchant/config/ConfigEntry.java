/*
 * Looks up a string value by section and key.
 */
package enchant.config;

public interface ConfigEntry
{
	String lookup(String section, String key);
}
