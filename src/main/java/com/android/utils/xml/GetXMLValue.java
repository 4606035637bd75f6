/*
 * Parses a byte array with a namespace-aware SAX parser, creating a new one on each call and
 * sending its events to the handler given at construction. Errors from the parser and from the
 * handler propagate to the caller.
 */
package com.android.utils.xml;

import org.xml.sax.helpers.DefaultHandler;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * 用SAX解析XML数据, 事件交给构造时传入的DefaultHandler(支持命名空间, 回调中localName有效)
 */
public class GetXMLValue {
	private DefaultHandler iHandler;

	public GetXMLValue(DefaultHandler handler) {
		iHandler = handler;
	}

	public void parserXml(byte[] data) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(new ByteArrayInputStream(data), iHandler);
	}
}
