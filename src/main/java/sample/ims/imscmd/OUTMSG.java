package sample.ims.imscmd;

import com.ibm.wsif.format.jca.WSIFFormatPart_JCA;
import com.ibm.wsif.jca.JCAFormatHandler;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The IMS command output record, holding the bytes that the web service returned.
 */
public class OUTMSG implements WSIFFormatPart_JCA, JCAFormatHandler {

	private final byte[] record;

	public OUTMSG(byte[] record) {
		this.record = record;
	}

	public Object _getFormatHandler() {
		return this;
	}

	public void write(OutputStream out) throws IOException {
		out.write(record);
	}
}
