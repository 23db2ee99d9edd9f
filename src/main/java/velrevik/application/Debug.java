package velrevik.application;

/**
 * Journal de mise au point
 */
public final class Debug
{
    public static void write(String text)
    { System.err.println(text); }
} // class Debug
