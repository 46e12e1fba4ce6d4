/*
 * Tests TAASService in-process: before each test the KDS directory is moved to a fresh temporary
 * folder and TAASContainer.deploy puts a new TAAS resource in this thread's resource context. Each
 * test writes source documents with document(), calls one operation, and checks its result, the
 * copied files and the resource's model; failing calls must throw and leave the model or the
 * target folder as they were.
 */
package kgrid.taas.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.rmi.RemoteException;

import kgrid.taas.stubs.TAASService.ArrayOfString;
import kgrid.taas.stubs.TAASService.DownloadParameters;
import kgrid.taas.stubs.TAASService.SecondTAASFaultType;

import org.globus.wsrf.ResourceContext;
import org.globus.wsrf.container.TAASContainer;
import org.globus.wsrf.utils.AddressingUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TAASServiceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private TAASResource resource;
	private final TAASService service = new TAASService();

	@Before
	public void deploy() throws Exception {
		// Set before deploy and for each test, so published copies land in this test's folder and
		// documents from other tests cannot turn up in a search.
		System.setProperty("kds.directory", folder.newFolder("kds").getPath());
		resource = TAASContainer.deploy();
	}

	/**
	 * Writes text to a new file and returns its file: URI, the URL form the operations take;
	 * reusing a name within one test throws, since newFile refuses an existing file.
	 */
	private String document(String name, String text) throws Exception {
		File file = folder.newFile(name);
		Files.writeString(file.toPath(), text);
		return file.toURI().toString();
	}

	@Test
	public void factoryCreatesTheResourceThatTheServiceFindsInContext() throws Exception {
		assertEquals("", resource.getModel());
		// A call whose target names no resource
		ResourceContext.setResourceContext(ResourceContext.getResourceContext().getResourceHome(), null);
		// A null key makes ResourceHomeImpl.find throw, and the service is expected to report the
		// missing resource as RemoteException.
		assertThrows(RemoteException.class, () -> service.publishTool(document("tool.txt", "tool")));
	}

	@Test
	public void publishToolStoresACopyAndTheModelNamesIt() throws Exception {
		String stored = service.publishTool(document("cluster.txt", "clustering tool"));
		// The copy keeps the source's file name, so a source named cluster.txt is stored as
		// cluster.txt inside kds.directory.
		assertEquals(new File(System.getProperty("kds.directory"), "cluster.txt").toURI().toString(), stored);
		assertEquals(stored, resource.getModel());
		assertEquals("clustering tool", Files.readString(new File(new URI(stored)).toPath()));

		assertThrows(RemoteException.class, () -> service.publishTool(new File(folder.getRoot(), "missing.txt").toURI().toString()));
		assertEquals(stored, resource.getModel());
	}

	@Test
	public void searchToolFindsTheDocumentsHoldingTheTerms() throws Exception {
		String clustering = service.publishTool(document("cluster.txt", "clustering tool"));
		service.publishTool(document("classify.txt", "classification tool"));
		// Only cluster.txt contains "clustering", so one URI comes back; the search result also
		// replaces classify.txt's URI, which the second publish left in the model.
		ArrayOfString found = service.searchTool(new ArrayOfString(new String[] {"clustering"}));
		assertArrayEquals(new String[] {clustering}, found.getX());
		assertEquals(clustering, resource.getModel());
		// Null terms must fail with SecondTAASFaultType, an AxisFault and therefore also a
		// RemoteException.
		assertThrows(SecondTAASFaultType.class, () -> service.searchTool(null));
	}

	@Test
	public void downloadToolCopiesTheDocumentWithTheDelegatedCredential() throws Exception {
		String url = document("cluster.txt", "clustering tool");
		File upload = new File(folder.getRoot(), "upload");
		// Success returns an empty string; the KDS copy creates upload and writes cluster.txt
		// there, and that path becomes the model.
		assertEquals("", service.downloadTool(new DownloadParameters(TAASContainer.delegateCredential(), url, upload.getPath())));
		File copy = new File(upload, "cluster.txt");
		assertEquals("clustering tool", Files.readString(copy.toPath()));
		assertEquals(copy.getPath(), resource.getModel());

		// A credential that was never delegated: TAAS fails and KDS copies nothing
		File refused = new File(folder.getRoot(), "refused");
		// A null key names no delegated credential; the KDS stub looks the credential up before
		// creating the target folder, so refused must stay absent.
		assertThrows(RemoteException.class, () -> service.downloadTool(new DownloadParameters(AddressingUtils.createEndpointReference(url, null), url, refused.getPath())));
		assertFalse(refused.exists());
	}
}
