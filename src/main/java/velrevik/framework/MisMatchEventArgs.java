package velrevik.framework;

/**
 * Arguments de l'événement de version non concordante
 */
public class MisMatchEventArgs
{
} // class MisMatchEventArgs
