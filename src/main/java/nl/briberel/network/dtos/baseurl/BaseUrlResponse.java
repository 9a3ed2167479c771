package nl.briberel.network.dtos.baseurl;

/**
 * The ear service's answer: the base URL of the backend API for this user.
 */
public class BaseUrlResponse {
    public String baseUrl;
}
