package app.encoding;

import java.util.Objects;

/**
 * A value class object holding the name of an encoding
 */
public final class Encoding {
  /**
   * The encoding name string
   */
  public final String name;

  /**
   * @param name The name string
   */
  public Encoding(String name) {
    // Null is rejected here so that equals and hashCode can use name without their own null
    // checks.
    this.name = Objects.requireNonNull(name, "name is null");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Encoding)) return false;
    Encoding that = (Encoding) obj;
    return this.name.equals(that.name);
  }

  @Override
  public int hashCode() {
    // Derived only from name, so two instances that are equal by name always hash alike.
    return name.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Encoding{");
    sb.append("name=\"");
    sb.append(name);
    sb.append("\"");
    sb.append("}");
    return sb.toString();
  }
}
