package velrevik.application.live;

/**
 * Message of the live web service that carries no field the program reads.
 */
public class GetServiceResponse {
}
