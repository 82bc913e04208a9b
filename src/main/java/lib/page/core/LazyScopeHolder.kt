package lib.page.core

/**
 * MemberScope 가 필요한 시점까지 실제로 생성되는 것을 지연 시키기 위한 클래스.<br>
 *
 * @see LazyValue
 */
class LazyScopeHolder (
    storageManager: StorageManager,
    getScope: Function0<MemberScope>
) : ScopeWrapper() {
    private val memberScope: LazyValue<MemberScope>

    /**
     * The scope is built on first access through the lazy value, not when the holder is
     * constructed.
     */
    override fun getMemberScope(): MemberScope = memberScope()

    init {
        memberScope = storageManager.createLazyValue(LazyScopeInitializer(getScope))
    }

    /**
     * Uses LockPolicies.NO_LOCKS, so the lazy value gets no locking of its own.
     */
    constructor(getScope: Function0<MemberScope>): this(LockPolicies.NO_LOCKS, getScope)

    // The returned scope should be unwrapped
    private class LazyScopeInitializer (private val getScope: Function0<MemberScope>) : Function0<MemberScope> {
        // One ScopeWrapper layer is removed, so this holder never holds another wrapper directly.
        override fun invoke(): MemberScope {
            val wrappedMemberScope = getScope()
            return    if (wrappedMemberScope is ScopeWrapper)
                        wrappedMemberScope.unwrap()
                    else
                        wrappedMemberScope
        }
    }
}
