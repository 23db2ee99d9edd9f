package velrevik.application;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Réglages lus d'un fichier de propriétés <code>section.clé=valeur</code>
 */
public class Settings
{
    private final Properties properties;
    private final String prefix;

    /**
     * @param path chemin du fichier de réglages
     */
    public Settings(String path)
    {
        this(new Properties(), "");
        try (InputStream in = new FileInputStream(path))
        {
            properties.load(in);
        } // try
        catch (IOException e)
        {
            Debug.write("Settings, " + e);
        } // catch
    } // Settings(...)

    private Settings(Properties properties, String prefix)
    {
        this.properties = properties;
        this.prefix = prefix;
    } // Settings(...)

    /**
     * @return les réglages d'une section
     */
    public Settings get(String section)
    { return new Settings(properties, prefix + section + "."); }

    /**
     * @return la valeur de la clé, ou defaultValue
     */
    public String get(String key, String defaultValue)
    { return properties.getProperty(prefix + key, defaultValue); }
} // class Settings
