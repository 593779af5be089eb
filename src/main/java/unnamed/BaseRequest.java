/*
 * Stores a request's headers, URI and body, and build() turns them into a DefaultRequest request
 * line, with subclasses supplying the method. Both header lookup and target handling depend on the
 * Message marker, which build() sets when Checks reports no state, so later calls may behave
 * differently.
 */
package unnamed;

import java.net.URI;

public abstract class BaseRequest extends Message implements RequestLike, Buildable {
   private Headers headers;
   private URI uri;
   private RequestBody body;
   private static final String defaultKey;

   @Override
   public abstract String getMethod();

   public void setHeaders(Headers headers) {
      this.headers = headers;
   }

   @Override
   public Headers getHeaders() {
      String marker = Message.getMarker();
      // The stored headers are returned only while no marker is set and headers were assigned;
      // otherwise they are rebuilt from the raw headers on every call.
      if (marker == null && this.headers != null) {
         return this.headers;
      }

      return HeaderUtil.toHeaders(this.getRawHeaders());
   }

   @Override
   public URI getUri() {
      return this.uri;
   }

   @Override
   public RequestLine build() {
      String method = this.getMethod();
      String marker = Message.getMarker();
      Headers requestHeaders = this.getHeaders();
      URI requestUri = this.getUri();
      String target = null;
      if (marker != null || requestUri != null) {
         target = requestUri.toASCIIString();
      }

      // With no marker, a missing or empty target becomes the empty string, so DefaultRequest gets
      // no null target on this path.
      if (marker == null && (target == null || target.isEmpty())) {
         target = "";
      }

      RequestLine request = new DefaultRequest(method, target, requestHeaders);
      if (Checks.getState() == null) {
         Message.setMarker(defaultKey);
      }

      return request;
   }

   @Override
   public RequestBody getBody() {
      return this.body;
   }

   public void setBody(RequestBody body) {
      this.body = body;
   }

   public void setUri(URI uri) {
      this.uri = uri;
   }

   @Override
   public String toString() {
      return this.getMethod() + " " + this.getUri() + " " + this.getHeaders();
   }

   static {
      // Each character is XORed with 75 ^ key, where key cycles through seven values by index
      // modulo 7, and the result is interned.
      char[] chars = "".toCharArray();
      int index = 0;

      while(index < chars.length) {
         int key;
         switch(index % 7) {
         case 0:
            key = 100;
            break;
         case 1:
            key = 86;
            break;
         case 2:
            key = 87;
            break;
         case 3:
            key = 99;
            break;
         case 4:
            key = 27;
            break;
         case 5:
            key = 108;
            break;
         default:
            key = 79;
         }

         chars[index] = (char)(chars[index] ^ (75 ^ key));
         ++index;
      }

      defaultKey = (new String(chars)).intern();
   }
}
