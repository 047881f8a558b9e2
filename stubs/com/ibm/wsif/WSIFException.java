// Stand-in for IBM's WSIFException: a failed web-service call and its target exception.
package com.ibm.wsif;

import java.rmi.RemoteException;

public class WSIFException extends RemoteException {

	private final Throwable targetException;

	public WSIFException(String message, Throwable targetException) {
		super(message);
		this.targetException = targetException;
	}

	public Throwable getTargetException() {
		return targetException;
	}
}
