package sample.ims.cmd.client;

import com.ibm.ejs.container.UncheckedException;
import com.ibm.wsif.WSIFException;

import java.rmi.RemoteException;
import java.rmi.ServerException;

import javax.ejb.EJBException;
import javax.resource.ResourceException;

/**
 * This class will retrieve a nested IMS exception from a nested WSIFException. This implemenation is
 * specific to the IMSCmdEJB default EJB web service generated based on the deployed IMSCmdEJB.
 * Depending on how the EJB is deployed, the WSIFException may be a ServerException, a UncheckedException,
 * or a EJBException exception.
 * 
 */
public class IMSExceptionHelper {

	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Method: getNestedException
	// 
	// Function: retrieve the exception nested one level inside the given exception
	//
	// param anEx - Exception - the thrown exception
	//
	// return Exception - the new nested exception, or null if none can be found
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private Exception getNestedException(Exception anEx) {

		// Each branch unwraps exactly one level, so the caller's loop decides how deep to go.
		if (anEx instanceof WSIFException) {

			Exception nestedEx = (Exception) ((WSIFException) anEx).getTargetException();

			if (nestedEx == null) {
				// With no target exception, the RemoteException detail field is used as the cause
				// instead.
				return ((Exception) ((RemoteException) anEx).detail);
			} else {
				return nestedEx;
			}

		} else if (anEx instanceof ServerException) {

			// A ServerException carries the remote cause in its detail field.
			return ((Exception) ((RemoteException) anEx).detail);

		} else if (anEx instanceof UncheckedException) {

			return (Exception) ((UncheckedException) anEx).detail;

		} else if (anEx instanceof EJBException) {

			// An EJBException exposes its wrapped exception only through getCausedByException.
			return (((EJBException) anEx).getCausedByException());

		} else {

			// Any other type ends the unwrapping, so the search loop stops.
			return null;
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Method: getNestedIMSException
	// 
	// Function: retrieve a nested IMS exception (ResourceException) 
	//
	// param anEx - Exception - the thrown exception
	//
	// return Exception - the new nested exception
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	public Exception getNestedIMSException(Exception anEx) {

		// If the exception is null, then return a null
		if (anEx == null) {
			return null;
		}
		// If the exception is a ResourceException, then just return the exception
		if (anEx instanceof ResourceException) {
			// Checked before the loop, because the loop always unwraps once before it tests the
			// type.
			return anEx;
		}

		Exception nestEx = anEx;

		// Keep calling "getNestedException" until we get the ResourceException or run out of nested exceptions
		do {
			// Stops at the first ResourceException found. If the chain ends without one, null is
			// returned even when other nested exceptions existed.
			nestEx = getNestedException(nestEx);

		} while ((nestEx != null) && ((!(nestEx instanceof ResourceException))));

		return nestEx;
	}
}
