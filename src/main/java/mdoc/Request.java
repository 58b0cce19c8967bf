package mdoc;

import o.RecordEntry;

/**
 * One document request of a device request: the document it asks for (doc type, name spaces and
 * their elements, request info).
 */
public interface Request {
    RecordEntry getDocument();
}
