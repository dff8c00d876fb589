package container;

/** A view holder whose item view is a container that other views are put into. */
public interface ContainerHolder {
}
