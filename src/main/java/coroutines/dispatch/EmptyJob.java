/*
 * Job with no parent whose active state is fixed at construction; toString prints Empty{Active} or
 * Empty{New}.
 */
package coroutines.dispatch;

public final class EmptyJob implements Job {
  public final boolean active;
  
  public EmptyJob(boolean active) {
    this.active = active;
  }
  
  @Override
  public ChildHandle getParent() {
    return null;
  }
  
  @Override
  public boolean isActive() {
    return this.active;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder("Empty{");
    stringBuilder.append(this.active ? "Active" : "New");
    stringBuilder.append('}');
    return stringBuilder.toString();
  }
}
