package velrevik.application;

/**
 * Icône d'un message
 */
public enum MessageIconType
{
    Warning
} // enum MessageIconType
