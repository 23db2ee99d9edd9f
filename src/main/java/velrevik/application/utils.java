package velrevik.application;

import java.text.MessageFormat;

/**
 * Fonctions utilitaires
 */
public final class utils
{
    /**
     * Formate un texte
     * @param pattern modèle au format {@link MessageFormat}
     * @param args valeurs de {0}, {1}...
     * @return le texte formaté
     */
    public static String format(String pattern, Object... args)
    { return MessageFormat.format(pattern, args); }
} // class utils
