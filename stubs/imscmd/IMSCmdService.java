// Stand-in for the deployed IMSCmdEJB web service and the IMS system behind it, on localhost.
package imscmd;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;

import javax.ejb.EJBException;
import javax.resource.ResourceException;

public class IMSCmdService {

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 9080);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/IMSCmdEJB", IMSCmdService::runIMSCmd);
		server.start();
		return server;
	}

	// Answers a command with its output record, other text with IMS's refusal as the EJB container sends it.
	private static void runIMSCmd(HttpExchange exchange) throws IOException {
		DataInputStream in = new DataInputStream(exchange.getRequestBody());
		byte[] text = new byte[in.readShort() - 4];
		in.readShort();
		in.readFully(text);
		String command = new String(text, "Cp037").trim();
		boolean isCommand = command.startsWith("/");
		exchange.sendResponseHeaders(isCommand ? 200 : 500, 0);
		try (DataOutputStream out = new DataOutputStream(exchange.getResponseBody())) {
			if (isCommand) {
				byte[] reply = ("DFS058I " + command.substring(1).split(" ")[0] + " COMMAND COMPLETED").getBytes("Cp037");
				out.writeShort(reply.length + 4);
				out.writeShort(0);
				out.write(reply);
			} else {
				new ObjectOutputStream(out).writeObject(new EJBException(new ResourceException("IMS refused: " + command)));
			}
		}
	}
}
