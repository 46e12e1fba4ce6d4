package kgrid.taas.stubs.TAASFactory;

/**
 * Carries no fields: createResource reads nothing from the request.
 */
public class CreateResource {
}
