/*
 * Enumerates the three request methods used: GET, POST and DELETE.
 */
package unnamed;

public enum HttpMethod
{
    GET, 
    POST, 
    DELETE;
}
