package sample.ims.imscmd;

import com.ibm.wsif.format.jca.WSIFFormatPart_JCA;
import com.ibm.wsif.jca.JCAFormatHandler;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The IMS command input record: LL, ZZ and the command text in a 30-byte field, in code page 037.
 */
public class INMSG implements WSIFFormatPart_JCA, JCAFormatHandler {

	private short inll;
	private short inzz;
	private String incmd;

	public void setInll(short inll) {
		this.inll = inll;
	}

	public void setInzz(short inzz) {
		this.inzz = inzz;
	}

	public void setIncmd(String incmd) {
		this.incmd = incmd;
	}

	public Object _getFormatHandler() {
		return this;
	}

	public void write(OutputStream out) throws IOException {
		DataOutputStream data = new DataOutputStream(out);
		data.writeShort(inll);
		data.writeShort(inzz);
		data.write(String.format("%-30.30s", incmd).getBytes("Cp037"));
	}
}
