#!/usr/bin/env bash
# Run by the pom (generate-sources). Copies the sources of SRC_DIR into OUT_DIR, leaving out
# the files named in LEFT_OUT (paths relative to SRC_DIR, one a line, '#' starts a comment):
# the first-commit files that are not in the build yet. Modification times are kept.
#
# usage: select-sources.sh SRC_DIR LEFT_OUT OUT_DIR
set -euo pipefail
src=$1 left_out=$2 out=$3
rm -rf "$out"
mkdir -p "$out"
keep=$(mktemp)
(cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) -printf '%P\n' | sort) \
  | grep -vxFf <(sed -e 's/[[:space:]]*#.*//' -e '/^$/d' "$left_out") > "$keep" || true
tar -C "$src" -cf - -T "$keep" | tar -C "$out" -xf -
echo "select-sources: $(wc -l < "$keep") source files in the build, $(sed -e 's/[[:space:]]*#.*//' -e '/^$/d' "$left_out" | wc -l) left out"
rm -f "$keep"
