/*
 * Wraps an engine's HTMLElement, the peer, and forwards every Node, Element and HTMLElement call
 * to it with the same arguments, returning the peer's answer unchanged. Nothing is wrapped on the
 * way out: children, parents, clones, attribute nodes and node lists are whatever the peer
 * returns, not objects made through the DOMFactory. The factory and the peer are fixed at
 * construction and only handed back by the getters, so any wrapping of results is left to callers
 * that ask for the factory.
 */
package com.teamdev.jxbrowser.dom.proxy;

import com.teamdev.jxbrowser.dom.DOMFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.TypeInfo;
import org.w3c.dom.UserDataHandler;
import org.w3c.dom.html.HTMLElement;

/**
 * An HTML element that hands every DOM call to an engine's element, its peer.
 */
public class HTMLElementProxy implements HTMLElement {
    /**
     * Every forwarding method dereferences this, so with a null peer they throw
     * NullPointerException unless a subclass overrides them.
     */
    private final HTMLElement peer;
    private final DOMFactory domFactory;

    /**
     * Neither argument is checked; a null factory is only seen by callers of getDomFactory.
     */
    public HTMLElementProxy(HTMLElement peer, DOMFactory domFactory) {
        this.peer = peer;
        this.domFactory = domFactory;
    }

    /**
     * Declared as Node, so callers needing Element or HTMLElement methods on the raw engine object
     * must cast it.
     */
    public Node getPeer() {
        return peer;
    }

    public DOMFactory getDomFactory() {
        return domFactory;
    }

    /**
     * Tree changes such as appendChild, insertBefore or removeChild act on the engine's tree at
     * once; the node passed in goes to the peer as given, so it must be one the engine accepts.
     */
    public Node appendChild(Node newChild) { return peer.appendChild(newChild); }
    /**
     * The clone is made by the peer, so it is an engine node and not an HTMLElementProxy.
     */
    public Node cloneNode(boolean deep) { return peer.cloneNode(deep); }
    public short compareDocumentPosition(Node other) { return peer.compareDocumentPosition(other); }
    public NamedNodeMap getAttributes() { return peer.getAttributes(); }
    public String getBaseURI() { return peer.getBaseURI(); }
    public NodeList getChildNodes() { return peer.getChildNodes(); }
    public Object getFeature(String feature, String version) { return peer.getFeature(feature, version); }
    public Node getFirstChild() { return peer.getFirstChild(); }
    public Node getLastChild() { return peer.getLastChild(); }
    public String getLocalName() { return peer.getLocalName(); }
    public String getNamespaceURI() { return peer.getNamespaceURI(); }
    public Node getNextSibling() { return peer.getNextSibling(); }
    public String getNodeName() { return peer.getNodeName(); }
    public short getNodeType() { return peer.getNodeType(); }
    public String getNodeValue() { return peer.getNodeValue(); }
    /**
     * The owner document comes straight from the peer, not as an HTMLDocumentProxy.
     */
    public Document getOwnerDocument() { return peer.getOwnerDocument(); }
    public Node getParentNode() { return peer.getParentNode(); }
    public String getPrefix() { return peer.getPrefix(); }
    public Node getPreviousSibling() { return peer.getPreviousSibling(); }
    public String getTextContent() { return peer.getTextContent(); }
    /**
     * User data lives on the peer, so it is shared by every proxy over the same engine element.
     */
    public Object getUserData(String key) { return peer.getUserData(key); }
    public boolean hasAttributes() { return peer.hasAttributes(); }
    public boolean hasChildNodes() { return peer.hasChildNodes(); }
    public Node insertBefore(Node newChild, Node refChild) { return peer.insertBefore(newChild, refChild); }
    public boolean isDefaultNamespace(String namespaceURI) { return peer.isDefaultNamespace(namespaceURI); }
    /**
     * Identity and equality are judged by the peer against the argument as passed, so the outcome
     * for a proxy argument depends on how the engine compares it.
     */
    public boolean isEqualNode(Node arg) { return peer.isEqualNode(arg); }
    public boolean isSameNode(Node other) { return peer.isSameNode(other); }
    public boolean isSupported(String feature, String version) { return peer.isSupported(feature, version); }
    public String lookupNamespaceURI(String prefix) { return peer.lookupNamespaceURI(prefix); }
    public String lookupPrefix(String namespaceURI) { return peer.lookupPrefix(namespaceURI); }
    public void normalize() { peer.normalize(); }
    public Node removeChild(Node oldChild) { return peer.removeChild(oldChild); }
    public Node replaceChild(Node newChild, Node oldChild) { return peer.replaceChild(newChild, oldChild); }
    public void setNodeValue(String nodeValue) { peer.setNodeValue(nodeValue); }
    public void setPrefix(String prefix) { peer.setPrefix(prefix); }
    public void setTextContent(String textContent) { peer.setTextContent(textContent); }
    public Object setUserData(String key, Object data, UserDataHandler handler) { return peer.setUserData(key, data, handler); }

    /**
     * Attribute reads and writes go to the engine's element, so a change made here shows through
     * every other reference to that element.
     */
    public String getAttribute(String name) { return peer.getAttribute(name); }
    public String getAttributeNS(String namespaceURI, String localName) { return peer.getAttributeNS(namespaceURI, localName); }
    public Attr getAttributeNode(String name) { return peer.getAttributeNode(name); }
    public Attr getAttributeNodeNS(String namespaceURI, String localName) { return peer.getAttributeNodeNS(namespaceURI, localName); }
    /**
     * The list comes from the peer and holds the engine's nodes, unwrapped.
     */
    public NodeList getElementsByTagName(String name) { return peer.getElementsByTagName(name); }
    public NodeList getElementsByTagNameNS(String namespaceURI, String localName) { return peer.getElementsByTagNameNS(namespaceURI, localName); }
    public TypeInfo getSchemaTypeInfo() { return peer.getSchemaTypeInfo(); }
    public String getTagName() { return peer.getTagName(); }
    public boolean hasAttribute(String name) { return peer.hasAttribute(name); }
    public boolean hasAttributeNS(String namespaceURI, String localName) { return peer.hasAttributeNS(namespaceURI, localName); }
    public void removeAttribute(String name) { peer.removeAttribute(name); }
    public void removeAttributeNS(String namespaceURI, String localName) { peer.removeAttributeNS(namespaceURI, localName); }
    public Attr removeAttributeNode(Attr oldAttr) { return peer.removeAttributeNode(oldAttr); }
    public void setAttribute(String name, String value) { peer.setAttribute(name, value); }
    public void setAttributeNS(String namespaceURI, String qualifiedName, String value) { peer.setAttributeNS(namespaceURI, qualifiedName, value); }
    public Attr setAttributeNode(Attr newAttr) { return peer.setAttributeNode(newAttr); }
    public Attr setAttributeNodeNS(Attr newAttr) { return peer.setAttributeNodeNS(newAttr); }
    public void setIdAttribute(String name, boolean isId) { peer.setIdAttribute(name, isId); }
    public void setIdAttributeNS(String namespaceURI, String localName, boolean isId) { peer.setIdAttributeNS(namespaceURI, localName, isId); }
    public void setIdAttributeNode(Attr idAttr, boolean isId) { peer.setIdAttributeNode(idAttr, isId); }

    /**
     * In the W3C HTML DOM these properties reflect the element's attributes, so setId or
     * setClassName end in attribute changes on the peer.
     */
    public String getClassName() { return peer.getClassName(); }
    public String getDir() { return peer.getDir(); }
    public String getId() { return peer.getId(); }
    public String getLang() { return peer.getLang(); }
    public String getTitle() { return peer.getTitle(); }
    public void setClassName(String className) { peer.setClassName(className); }
    public void setDir(String dir) { peer.setDir(dir); }
    public void setId(String id) { peer.setId(id); }
    public void setLang(String lang) { peer.setLang(lang); }
    public void setTitle(String title) { peer.setTitle(title); }
}
