// Stand-in for the KDS client types.
package kgrid.kds.stubs.KDSService;

import java.rmi.RemoteException;

import org.oasis.wsn.Subscribe;

public interface KDSPortType {
	void subscribe(Subscribe request) throws RemoteException;
	String publishResource(String url) throws RemoteException;
	ArrayOfString searchResource(ArrayOfString terms) throws RemoteException;
	String downloadResource(DownloadParameters parameters) throws RemoteException;
}
