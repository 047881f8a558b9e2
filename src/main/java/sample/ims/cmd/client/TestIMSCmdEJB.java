package sample.ims.cmd.client;

import com.ibm.wsif.jca.JCAFormatHandler;

import java.io.ByteArrayOutputStream;

import sample.ims.imscmd.IMSCommandOutput;
import sample.ims.imscmd.INMSG;
import sample.ims.imscmd.OUTMSG;

/**
 *  This simple WSIF client app will run an IMS command against the deployed IMSCmdEJB accessible via a web service.
 *  
 */
public class TestIMSCmdEJB {

	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Method: main
	// 
	// Function: This client will run an IMS command against your IMS system.
	//
	// param args - String[] - not used
	//
	// return None
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static void main(String[] args) {

		// Any failure in the call or in decoding the reply lands in the single catch below.
		try {

			// Get the input message and populate with an IMS Command
			INMSG input = new INMSG();
			input.setInll((short) 34);
			input.setInzz((short) 0);
			input.setIncmd("/START OTMA");

			IMSCmdEJBProxy proxy = new IMSCmdEJBProxy();
			OUTMSG output = proxy.runIMSCmd(input);

			// Use Java Utility class to convert the output message format to byte data
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			((JCAFormatHandler) output._getFormatHandler()).write(outputStream);
			// These are the bytes of the output record as written by its JCA format handler.
			// IMSCommandOutput reads the command text from them.
			byte[] b = outputStream.toByteArray();

			// Use IMSCommandOutput class to retrieve message from IMS Command output
			IMSCommandOutput cmdOut = new IMSCommandOutput(b);

			// Display the string returned by IMS Command
			System.out.println(cmdOut.getMessage());

		} catch (Exception e) {

			// Retrive the exception if it is a nested ResourceException
			IMSExceptionHelper aHelper = new IMSExceptionHelper();
			// This is null when no ResourceException is nested anywhere in the chain.
			Exception nestedEx = aHelper.getNestedIMSException(e);

			if (nestedEx != null) {
				System.out.println(nestedEx);
			} else {
				// Fallback so the top-level exception is still reported.
				System.out.println(e);
			}
		}
	}
}
