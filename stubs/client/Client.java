// Stand-in for the client that the launcher starts: prints its arguments and the text of client.txt,
// read through its own class loader (the launcher's ClientClassLoader, from the archive).

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Client {
    public static void main(String[] args) throws IOException {
        System.out.println("Client started with: " + String.join(" ", args));
        try (InputStream text = Client.class.getClassLoader().getResourceAsStream("client.txt")) {
            System.out.print(new String(text.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
