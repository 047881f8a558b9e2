// Stand-in for IBM's WSIF JCA format part: a record with a format handler.
package com.ibm.wsif.format.jca;

public interface WSIFFormatPart_JCA {

	Object _getFormatHandler();
}
