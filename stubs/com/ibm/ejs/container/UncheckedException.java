// Stand-in for WebSphere's EJB container UncheckedException.
package com.ibm.ejs.container;

public class UncheckedException extends RuntimeException {

	public Throwable detail;
}
