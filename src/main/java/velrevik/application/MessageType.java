package velrevik.application;

/**
 * Genre d'un message
 */
public enum MessageType
{
    Message, Confirm
} // enum MessageType
