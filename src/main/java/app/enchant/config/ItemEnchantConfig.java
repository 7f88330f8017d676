/*
 * Abstract base for enchantment configurations that holds the plugin, enable flag, value map,
 * data, parent, level, source and file configuration in package-visible fields. Setting a parent
 * also copies that parent's default level, and isValid reports whether the plugin, data, values
 * and source are all non-null.
 */
package app.enchant.config;

import Enchantment2.core.Enchantments;
import app.EnchantSource;
import app.enchant.EnchantConfig;
import app.enchant.EnchantData;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Color;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class ItemEnchantConfig implements EnchantConfig
{
    Enchantments plugin;
    Boolean enabled;
    Map values;
    String label;
    String description;
    EnchantData data;
    EnchantConfig parent;
    int level;
    EnchantSource source;
    FileConfiguration config;
    String displayName;

    public Enchantments getPlugin()
    {
        return plugin;
    }

    /**
     * The flag is a Boolean that stays null until setEnabled runs, so unboxing it earlier throws
     * NullPointerException.
     */
    public Boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public Map getValues()
    {
        return values;
    }

    public String getLabel()
    {
        return label;
    }

    public String getDescription()
    {
        return description;
    }

    @Override
    public EnchantData getData()
    {
        return data;
    }

    public EnchantConfig getParent()
    {
        return parent;
    }

    @Override
    public void setParent( EnchantConfig parent )
    {
        this.parent = parent;
        // Each call overwrites any earlier level with the new parent's default, and a null parent
        // throws NullPointerException here.
        level = parent.getDefaultLevel();
    }

    public boolean isValid()
    {
        if ( plugin == null )
        {
            return false;
        }
        else if ( data == null )
        {
            return false;
        }
        else if ( values == null )
        {
            return false;
        }
        else if ( source == null )
        {
            return false;
        }
        else if ( plugin == null )
        {
            return false;
        }
        return true;
    }

    @Override
    public int getLevel()
    {
        return level;
    }

    public FileConfiguration getConfig()
    {
        return config;
    }

    // Maps known aliases (ignoring case, spaces, underscores and dashes) to their canonical name
    private String normalizeName( String s )
    {
        // Lowercases and strips spaces, underscores and dashes, so "Protection_Environmental"
        // becomes "protectionenvironmental" and maps to "Protection".
        String s1 = s.toLowerCase().replaceAll( "[ _-]", "" );
        Map map = new HashMap();

        map.put( "protectionenvironmental", "Protection" );

        String s2 = (String) map.get( s1 );

        if ( s2 != null )
        {
            // Names that match no alias come back as the original input, not the stripped form.
            s = s2;
        }

        return s;
    }

    @Override
    public void setDisplayName( String s )
    {
        displayName = s;
    }

    @Override
    public void setEnabled( boolean z )
    {
        enabled = z;
    }

    // Parses a colour written as "#RRGGBB"
    public Color parseColor( String s )
    {
        // Characters 1–2, 3–4 and 5–6 are read as hex, so "#FF8000" gives 255, 128, 0. Character 0
        // is skipped unchecked, and short or non-hex input throws.
        return Color.fromRGB( Integer.valueOf( s.substring( 1, 3 ), 16 ), Integer.valueOf( s.substring( 3, 5 ), 16 ), Integer.valueOf( s.substring( 5, 7 ), 16 ) );
    }
}
