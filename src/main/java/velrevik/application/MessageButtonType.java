package velrevik.application;

/**
 * Boutons d'un message
 */
public enum MessageButtonType
{
    Default, YesNo
} // enum MessageButtonType
