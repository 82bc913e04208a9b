/*
 * Describes a member that can override others, exposing the members it overrides and its kind, and
 * offering copy, substitute and replace of its overridden set.
 */
package lib.page.core;

import java.util.Collection;

public interface OverridableMember extends DescriptorWithOverrides, MemberEntity {

    @Override
    Collection<? extends OverridableMember> getOverriddenDescriptors();

    DescriptorKind getKind();

    OverridableMember copy(OwnerDescriptor newOwner, DescriptorName newName, MemberVisibility newVisibility, DescriptorKind kind, boolean copyOverrides);

    OverridableMember substitute();

    void replaceOverridden(Collection<? extends OverridableMember> overriddenDescriptors);

    enum DescriptorKind {

        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED;

        DescriptorKind() {
        }

        /**
         * Only FAKE_OVERRIDE counts as not real; DECLARATION, DELEGATION and SYNTHESIZED all
         * return true.
         */
        public boolean isReal() {
            return this != FAKE_OVERRIDE;
        }
    }
}
