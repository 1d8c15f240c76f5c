package model;

import java.io.Serializable;

/**
 * The data of a reply that carries none: EmptyEntity reads it for BaseEntity<Void> requests.
 */
public class EmptyData implements Serializable {
}
