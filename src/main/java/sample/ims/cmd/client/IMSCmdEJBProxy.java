/*
 * Posts an INMSG's bytes over HTTP to the URL in the system property imscmd.url and returns a 200
 * response body as an OUTMSG. On any other status the error body is deserialized as an exception,
 * and that exception, or an I/O or deserialization failure, becomes the target of the
 * WSIFException thrown.
 */
package sample.ims.cmd.client;

import com.ibm.wsif.WSIFException;
import com.ibm.wsif.jca.JCAFormatHandler;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sample.ims.imscmd.INMSG;
import sample.ims.imscmd.OUTMSG;

/**
 * Calls the IMSCmdEJB web service at the URL in the system property imscmd.url.
 */
public class IMSCmdEJBProxy {

	public OUTMSG runIMSCmd(INMSG input) throws WSIFException {
		Exception target;
		try {
			String url = System.getProperty("imscmd.url", "http://localhost:9080/IMSCmdEJB");
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Output mode makes HttpURLConnection send the request as a POST.
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				((JCAFormatHandler) input._getFormatHandler()).write(out);
			}
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				return new OUTMSG(connection.getInputStream().readAllBytes());
			}
			target = (Exception) new ObjectInputStream(connection.getErrorStream()).readObject();
		} catch (IOException | ClassNotFoundException e) {
			target = e;
		}
		throw new WSIFException("IMSCmdEJB call failed", target);
	}
}
