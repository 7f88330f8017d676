/*
 * Gives access to an enchantment config's values, data, parent, current and default levels,
 * display name and enabled flag.
 */
package app.enchant;

import java.util.Map;

public interface EnchantConfig
{
    Map getValues();

    EnchantData getData();

    void setParent( EnchantConfig parent );

    int getLevel();

    int getDefaultLevel();

    void setDisplayName( String s );

    void setEnabled( boolean z );
}
