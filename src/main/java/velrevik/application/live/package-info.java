/**
 * Puts this package's elements in the service namespace, qualified, and has JAXB bind fields
 * rather than getters.
 */
@XmlSchema(namespace = "http://open-cellar.com/webservices/", elementFormDefault = XmlNsForm.QUALIFIED)
@XmlAccessorType(XmlAccessType.FIELD)
package velrevik.application.live;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
