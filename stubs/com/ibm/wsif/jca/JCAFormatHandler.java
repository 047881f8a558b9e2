// Stand-in for IBM's WSIF JCA format handler: writes a record's bytes.
package com.ibm.wsif.jca;

import java.io.IOException;
import java.io.OutputStream;

public interface JCAFormatHandler {

	void write(OutputStream out) throws IOException;
}
