package app.enchant;

import app.EnchantExtra;
import app.EnchantSet;
import app.EnchantSource;
import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;

public class EnchantableItem implements Enchantable {

    @Override
    public Map getEnchantMap() {
        return enchantMap;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    public EnchantSource getSource() {
        return source;
    }

    @Override
    public void setSource(EnchantExtra other) {
        extra = other;
        level = other.getEnchantLevel();
    }

    public EnchantSet getEnchantSet() {
        return enchantSet;
    }

    @Override
    public void setDisplayName(String s) {
        customName = s;
    }

    @Override
    public void setEnabled(boolean z) {
        enabled = z;
    }

    public double getWeight() {
        return weight;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public EnchantExtra getExtra() {
        return extra;
    }

    @Override
    public int getLevel() {
        return level;
    }

    // True only when every required reference has been set.
    public boolean isValid() {
        if (enchantSet
                == null) {
            return false;
        }
        if (source
                == null) {
            return false;
        }
        if (enchantMap
                == null) {
            return false;
        }
        if (handle
                == null) {
            return false;
        }
        if (enchantSet
                == null) {
            return false;
        }
        return true;
    }

}
