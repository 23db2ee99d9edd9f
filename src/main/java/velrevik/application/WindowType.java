package velrevik.application;

/**
 * Types de fenêtres internes
 */
public enum WindowType
{
    Chart, Wait, ManageLiveService
} // enum WindowType
