// Stand-in for the protobuf runtime's wire field types (WireFormat.FieldType), with the types the map-entry defaults name.
package unnamed;

public enum StandardType {
    STRING, MESSAGE
}
