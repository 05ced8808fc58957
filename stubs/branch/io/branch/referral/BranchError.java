// Stand-in for Branch's BranchError (the local stand-in never fails).
package io.branch.referral;

public class BranchError {
}
