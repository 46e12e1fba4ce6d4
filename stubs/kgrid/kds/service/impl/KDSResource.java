// Replacement for the KDS directory service.
package kgrid.kds.service.impl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.namespace.QName;

import kgrid.kds.stubs.KDSFactory.CreateResourceResponse;
import kgrid.kds.stubs.KDSService.ArrayOfString;
import kgrid.kds.stubs.KDSService.DownloadParameters;
import kgrid.kds.stubs.KDSService.KDSPortType;
import kgrid.taas.service.impl.Consts;

import org.globus.delegation.DelegationUtil;
import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.TopicList;
import org.globus.wsrf.TopicListAccessor;
import org.globus.wsrf.impl.ResourceHomeImpl;
import org.globus.wsrf.impl.ResourcePropertyTopic;
import org.globus.wsrf.impl.SimpleResourceProperty;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.impl.SimpleTopicList;
import org.globus.wsrf.utils.AddressingUtils;
import org.oasis.wsn.Subscribe;

// The directory is one folder shared by every resource, so what is published stays for later runs.
// Each operation sets the model property, a topic, to its result.
public class KDSResource implements Resource, TopicListAccessor, KDSPortType, Consts {

	private static final QName KEY = new QName(KDS_NAMESPACE, "KDSResourceKey");
	public static final ResourceHomeImpl home = new ResourceHomeImpl();
	private static final AtomicInteger nextKey = new AtomicInteger();
	private final ResourcePropertyTopic model = new ResourcePropertyTopic(new SimpleResourceProperty(KDS_RP_MODEL));
	private final TopicList topicList = new SimpleTopicList(this);

	public KDSResource() {
		model.add("");
		topicList.addTopic(model);
	}

	// The KDS factory's work: a new resource, and its EPR
	public static CreateResourceResponse create() throws Exception {
		ResourceKey key = new SimpleResourceKey(KEY, nextKey.incrementAndGet());
		home.add(key, new KDSResource());
		return new CreateResourceResponse(AddressingUtils.createEndpointReference(
				PROTOCOL + "://localhost:" + CONTAINER_PORT + "/" + SERVICES_ROOT + "KDSService", key));
	}

	public void subscribe(Subscribe request) throws RemoteException {
		topicList.getTopic((QName) request.getTopicExpression().getValue()).subscribe(request.getConsumerReference());
	}

	public String publishResource(String url) throws RemoteException {
		return setModel(copy(url, directory()).toURI().toString());
	}

	public ArrayOfString searchResource(ArrayOfString terms) throws RemoteException {
		File[] documents = directory().listFiles();
		Arrays.sort(documents);
		List<String> found = new ArrayList<String>();
		for (File document : documents) {
			String text = new String(read(document.toURI().toString()), StandardCharsets.UTF_8);
			if (Arrays.stream(terms.getX()).allMatch(text::contains)) {
				found.add(document.toURI().toString());
			}
		}
		setModel(String.join(",", found));
		return new ArrayOfString(found.toArray(new String[0]));
	}

	// Runs with the caller's delegated credential: one that was not delegated throws
	public String downloadResource(DownloadParameters parameters) throws RemoteException {
		DelegationUtil.getDelegationResource(parameters.getEprCredential()).getCredential();
		return setModel(copy(parameters.getKdsURL(), new File(parameters.getPathUpload())).getPath());
	}

	private String setModel(String value) {
		model.set(0, value);
		return value;
	}

	private static File directory() {
		File directory = new File(System.getProperty("kds.directory",
				new File(System.getProperty("java.io.tmpdir"), "kds").getPath()));
		directory.mkdirs();
		return directory;
	}

	private static byte[] read(String url) throws RemoteException {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new RemoteException("Can not read " + url, e);
		}
	}

	private static File copy(String url, File folder) throws RemoteException {
		byte[] document = read(url);
		try {
			folder.mkdirs();
			File copy = new File(folder, new File(new URL(url).getPath()).getName());
			Files.write(copy.toPath(), document);
			return copy;
		} catch (IOException e) {
			throw new RemoteException("Can not write " + url + " into " + folder, e);
		}
	}
}
