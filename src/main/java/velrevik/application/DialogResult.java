package velrevik.application;

/**
 * Réponse de l'utilisateur à un message
 */
public enum DialogResult
{
    Yes, No, Ok
} // enum DialogResult
