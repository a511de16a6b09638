#!/usr/bin/env bash
# Local S3 stand-in for runs and tests: no S3 service is reachable here, so this hands the
# work to s3rver (npm, pinned in stubs/package.json), an S3-compatible server on the local
# file system. Credentials: S3RVER / S3RVER.
# Usage: stubs/s3-server.sh start PORT DATA_DIR [BUCKET...]
#        stubs/s3-server.sh stop DATA_DIR
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"

case "${1:-}" in
start)
  [ $# -ge 3 ] || { echo "usage: $0 start PORT DATA_DIR [BUCKET...]" >&2; exit 2; }
  port="$2"; dir="$3"; shift 3
  if [ ! -x "$here/node_modules/.bin/s3rver" ]; then
    (cd "$here" && { npm ci --no-audit --no-fund || npm install --no-audit --no-fund; }) >&2
  fi
  mkdir -p "$dir"
  args=(-d "$dir" -a 127.0.0.1 -p "$port")
  for b in "$@"; do args+=(--configure-bucket "$b"); done
  # s3rver's ListObjectsV2 continuation tokens use DES, which OpenSSL 3 only has as "legacy".
  NODE_OPTIONS="--openssl-legacy-provider" nohup "$here/node_modules/.bin/s3rver" "${args[@]}" >"$dir/s3rver.log" 2>&1 &
  pid=$!
  echo "$pid" >"$dir/s3rver.pid"
  for _ in $(seq 60); do
    if grep -q "listening on" "$dir/s3rver.log" && (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
      exit 0
    fi
    kill -0 "$pid" 2>/dev/null || break
    sleep 0.5
  done
  echo "s3rver did not answer on 127.0.0.1:$port; see $dir/s3rver.log" >&2
  kill "$pid" 2>/dev/null || true; rm -f "$dir/s3rver.pid"
  exit 1
  ;;
stop)
  [ $# -eq 2 ] || { echo "usage: $0 stop DATA_DIR" >&2; exit 2; }
  pid="$(cat "$2/s3rver.pid")"
  kill "$pid" 2>/dev/null || true
  for _ in $(seq 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.25; done
  rm -f "$2/s3rver.pid"
  ;;
*)
  echo "usage: $0 start PORT DATA_DIR [BUCKET...] | stop DATA_DIR" >&2; exit 2
  ;;
esac
