/*
 * Runs the IMS command client against IMSCmdService, which is started on a free port before each
 * test, with imscmd.url pointed at it, and stopped after. Main's console output is captured by
 * swapping System.out. A non-command must surface as a nested ResourceException, and the helper's
 * search is checked through hand-built wrapper chains.
 */
package sample.ims.cmd.client;

import static org.junit.Assert.*;

import com.ibm.ejs.container.UncheckedException;
import com.ibm.wsif.WSIFException;
import com.sun.net.httpserver.HttpServer;

import imscmd.IMSCmdService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.ServerException;

import javax.ejb.EJBException;
import javax.resource.ResourceException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sample.ims.imscmd.INMSG;

public class TestIMSCmdEJBTest {

	private final IMSExceptionHelper helper = new IMSExceptionHelper();
	private HttpServer service;

	@Before
	public void startService() throws Exception {
		// Port 0 lets the system choose a free port, which is read back to build the URL.
		service = IMSCmdService.start(0);
		System.setProperty("imscmd.url", "http://localhost:" + service.getAddress().getPort() + "/IMSCmdEJB");
	}

	@After
	public void stopService() {
		service.stop(0);
	}

	private String runMain() {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		TestIMSCmdEJB.main(null);
		System.setOut(console);
		return printed.toString().trim();
	}

	@Test
	public void mainPrintsTheCommandReply() {
		assertEquals("DFS058I START COMMAND COMPLETED", runMain());
	}

	@Test
	public void mainPrintsTheWSIFExceptionWhenNoServiceListens() {
		// With nothing listening the connection fails, so the proxy wraps the IOException.
		service.stop(0);
		assertTrue(runMain().startsWith("com.ibm.wsif.WSIFException"));
	}

	@Test
	public void refusedCommandNestsTheResourceException() {
		INMSG input = new INMSG();
		// 34 is the 4 header bytes plus the 30-byte command field.
		input.setInll((short) 34);
		// With no leading slash, the service answers 500 with a serialized EJBException around a
		// ResourceException.
		input.setIncmd("START OTMA");
		WSIFException e = assertThrows(WSIFException.class, () -> new IMSCmdEJBProxy().runIMSCmd(input));
		Exception nestedEx = helper.getNestedIMSException(e);
		assertTrue(nestedEx instanceof ResourceException);
		assertTrue(nestedEx.getMessage().contains("START OTMA"));
	}

	@Test
	public void findsTheResourceExceptionThroughEachWrapper() {
		ResourceException imsEx = new ResourceException("IMS");
		assertSame(imsEx, helper.getNestedIMSException(imsEx));
		UncheckedException unchecked = new UncheckedException();
		unchecked.detail = new EJBException(imsEx);
		WSIFException noTarget = new WSIFException("call", null);
		// This exception has no target, so the ResourceException must be reached through detail,
		// then the UncheckedException's detail, then the EJBException's cause.
		noTarget.detail = new ServerException("server", unchecked);
		assertSame(imsEx, helper.getNestedIMSException(noTarget));
	}

	@Test
	public void givesNullWithoutAResourceException() {
		assertNull(helper.getNestedIMSException(new WSIFException("call", new EJBException(new Exception()))));
		assertNull(helper.getNestedIMSException(null));
	}
}
